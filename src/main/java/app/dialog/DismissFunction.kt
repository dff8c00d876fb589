/*
 * Wraps MaterialDialog.dismiss as a bound function reference: invoking it dismisses the dialog
 * held as receiver. Its name, signature and owner report dismiss, dismiss()V and MaterialDialog.
 */
package app.dialog

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KClass

class DismissFunction : FunctionReferenceImpl, () -> Any? {
    constructor(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags
    ) {
    }

    /**
     * The bound receiver must be a MaterialDialog, or the cast throws ClassCastException.
     */
    override fun invoke(): Unit {
        (receiver as MaterialDialog).dismiss()
    }

    override val name: String get() {
        return "dismiss"
    }

    override fun getSignature(): String {
        return "dismiss()V"
    }

    override fun getOwner(): KClass<*> {
        return MaterialDialog::class
    }
}
