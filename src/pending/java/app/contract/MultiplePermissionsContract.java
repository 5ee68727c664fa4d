/*
 * Contract for requesting several runtime permissions at once, turning them into a map from each
 * permission name to whether it was granted. getSynchronousResult answers without launching when
 * every permission is already held, and returns null otherwise. createIntent and parseResult carry
 * the permission names and the grant results through the intent extras.
 */
package app.contract;

import compat.PermissionCompat;

import android.content.Intent;

import androidx.activity.m_2;
import androidx.recyclerview.widget.o0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import arrays.ArrayUtils;

import collections.EmptyMap;
import collections.FlowMapUtils;
import collections.IterableUtils;

import maps.MapSizing;

import runtime.Intrinsics;

public final class MultiplePermissionsContract extends ResultContract<String[], Map<String, Boolean>> {
    @Override // app.contract.ResultContract
    public Intent createIntent(m_2 context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The permission array is passed under the permissions extra, the same key that
        // parseResult reads back.
        Intent intentPutExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return intentPutExtra;
    }

    @Override // app.contract.ResultContract
    public o0_2 getSynchronousResult(m_2 context, String[] input) {
        boolean allGranted;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        int length = input.length;
        if (length == 0) {
            allGranted = true;
        } else {
            local:
            {
                for (String permission : input) {
                    // A check result of 0 means granted; the first permission that is not granted
                    // breaks out of the labelled block with allGranted false, skipping the
                    // assignment to true.
                    allGranted = PermissionCompat.checkSelfPermission(context, permission) == 0;
                    if (!allGranted) {
                        break local;
                    }
                }
                allGranted = true;
            }
        }
        if (allGranted) {
            // An empty request counts as all granted and yields an empty map.
            if (input.length == 0) {
                return new o0_2(EmptyMap.INSTANCE, 0);
            }
            // The map is presized from the input length, never below 16 buckets; every requested
            // permission maps to true.
            int capacity = MapSizing.capacityFor(input.length);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            for (String permission : input) {
                linkedHashMap.put(permission, Boolean.TRUE);
            }
            return new o0_2(linkedHashMap, 0);
        }
        // Null is returned as soon as one permission is missing.
        return null;
    }

    @Override // app.contract.ResultContract
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        Map result = EmptyMap.INSTANCE;
        // -1 is the OK result code; any other code, a null intent, or a missing names or
        // grant-results extra gives an empty map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra == null || stringArrayExtra == null) {
                return result;
            }
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int grantResult : intArrayExtra) {
                // Each grant result of 0 becomes true and any other value false.
                arrayList.add(Boolean.valueOf(grantResult == 0));
            }
            // Names and booleans are paired by position, so names [CAMERA, MIC] with results [0,
            // -1] give {CAMERA=true, MIC=false}.
            return FlowMapUtils.toMap(IterableUtils.zip(ArrayUtils.asList(stringArrayExtra), arrayList));
        }
        return result;
    }
}
