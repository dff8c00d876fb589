/*
 * Builds a permission-request Intent from a String array and maps the reply to a
 * permission-to-granted map. getSynchronousResult can skip the launch: it returns a map of
 * all-true values when every requested permission is already granted, and null otherwise.
 * parseResult pairs the returned permission names with their grant codes by position. Any non-OK
 * result or missing extra gives an empty map.
 */
package activity.result;

import app.lock.support.PlatformHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import android.content.Context;

import pool.ObjectPool;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
/**
 * Requests a set of permissions and returns a map from each permission to whether it was granted.
 */
public final class RequestPermissionsContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        var parameterName = "context";
        // The input must be a String array; any other type fails here with a ClassCastException.
        var permissions = (String[]) input;
        PlatformHelper.checkParameterNotNull(context, parameterName);
       parameterName = "input";
       PlatformHelper.checkParameterNotNull(permissions, parameterName);
       Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
       // The second argument is only the text used in the failure message if the Intent were null.
       PlatformHelper.checkNotNullExpression(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final ObjectPool getSynchronousResult(Context context, Object value) {
        ObjectPool result;
        String parameterName = "context";
        String[] input = (String[]) value;
        PlatformHelper.checkParameterNotNull(context, parameterName);
        parameterName = "input";
        PlatformHelper.checkParameterNotNull(input, parameterName);
        // An empty request needs no dialog, so it is answered at once with an empty map.
        if (input.length == 0) {
            result = new ObjectPool(1, MapsKt.emptyMap());
        } else {
            int count = input.length;

            for(int i = 0; i < count; ++i) {
                String permission = input[i];
                int val = PlatformHelper.checkPermissionGranted(context, permission);
                // A single permission not granted means no synchronous
                // result, so the intent must be launched.
                if (val != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
            }

            // The map is sized from the permission count but never below 16 slots.
            int capacity = MapsKt.mapCapacity(input.length);
            int minLength = capacity < 16 ? 16 : capacity;
            // LinkedHashMap keeps the keys in request order; a permission listed twice becomes a
            // single key.
            LinkedHashMap grantedMap = new LinkedHashMap(minLength);

            String element;
            Pair pair;
            // This point is reached only when every permission passed the check above, so each one
            // maps to TRUE.
            for(int i = 0; i < input.length; ++i) {
                element = input[i];
                pair = new Pair(element, Boolean.TRUE);
                grantedMap.put(pair.getFirst(), pair.getSecond());
            }

            result = new ObjectPool(1, grantedMap);
        }

        return result;
    }

    @Override
    public final Object parseResult(Intent input, int resultCode) {
        // Any code but RESULT_OK, such as a cancel, yields the same result as an empty request.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        if (input != null) {
            // Both arrays are written by the permission request; if either is absent the reply
            // cannot be paired, and the method falls through to an empty map.
            String[] stringArrayExtra = input.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = input.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                // 使用 zip 将权限结果与权限列表配对
                //  zip 会根据较短的集合截断
                List<Boolean> results = new ArrayList<>(intArrayExtra.length);
                for (int result : intArrayExtra) {
                    // Each code becomes true only when it equals PERMISSION_GRANTED; a denial such
                    // as -1 becomes false.
                    results.add(result == PackageManager.PERMISSION_GRANTED);
                }

                // Null names are dropped before pairing, so codes are matched by position against
                // the remaining non-null names.
                List permissions = ArraysKt.filterNotNull(stringArrayExtra);
                Iterator permissionIterator = permissions.iterator();
                Iterator resultIterator = results.iterator();
                // The pair list is presized to the smaller of the two sizes, because that is the
                // most pairs the loop below can produce.
                ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(permissions, 10), CollectionsKt.collectionSizeOrDefault(results, 10)));
                while (permissionIterator.hasNext() && resultIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object granted = resultIterator.next();
                    pairs.add(new Pair(permission, granted));
                }
                // If a name appears twice, toMap keeps the value from the last pair.
                return MapsKt.toMap(pairs);
            }
        }
        return MapsKt.emptyMap();
    }
}
