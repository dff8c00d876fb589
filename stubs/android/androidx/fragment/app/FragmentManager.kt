// Stand-in for the FragmentManager.commit extension of androidx.fragment:fragment-ktx (not served by any registry
// here): a small stand-in written from the app's calls (lib_base ActivityMessenger).
package androidx.fragment.app

/** Runs body on a new transaction, then commits it (allowing state loss if asked). */
inline fun FragmentManager.commit(allowStateLoss: Boolean = false, body: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    transaction.body()
    if (allowStateLoss) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }
}
