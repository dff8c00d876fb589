package app.dialog

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.i_2
import kotlin.reflect.KClass

class DismissFunction : i_2, () -> Unit {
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
     * The receiver must be a MaterialDialog; any other bound receiver makes the cast throw
     * ClassCastException.
     */
    override fun invoke(): Unit {
        (receiver as MaterialDialog).dismiss()
    }

    override fun b(): String {
        return "dismiss"
    }

    override fun d(): String {
        return "dismiss()V"
    }

    override fun c(): KClass<*> {
        return MaterialDialog::class
    }
}
