/*
 * Pushes a fixed active flag into the focus tile service's tile state each time it is invoked.
 */
package com.app.lock.service.tile

class SetFocusActiveAction(
    private val service: FocusTileService,
    private val isActive: Boolean
) : () -> Unit {
    override fun invoke() {
        service.updateTileState(isActive)
    }
}
