package permission

import androidx.fragment.app.Fragment
import com.luck.picture.lib.permissions.PermissionResultCallback

/** A fragment that asks for permissions and keeps the callback that hears the answer. */
open class PermissionFragment : Fragment() {
    @JvmField
    var callback: PermissionResultCallback? = null
}
