/*
 * Robolectric tests that check the app's generated resource table and manifest against the running
 * application: each generated resource ID must map back to its own name, certain layouts must
 * inflate and contain views, and the manifest must both declare and request the package-scoped
 * C2D_MESSAGE permission and set the app label and icon.
 */
package com.bravenor.madcat.catsaveus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Walks every nested resource-type class and every public field, rebuilding the expected
        // "package:type/name" string.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void layoutsHoldTheirViews() {
        assertHolds(R.layout.unityads_button_audio_toggle, R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX);
        assertHolds(R.layout.unityads_button_pause, R.id.unityAdsPauseButton, R.id.unityAdsPauseButton);
        // This layout is only inflated, so it fails solely if inflation throws.
        LayoutInflater.from(context).inflate(R.layout.unityads_view_video_paused, null);
        assertHolds(R.layout.unityads_view_video_play, R.id.unityAdsVideoView, R.id.unityAdsAudioToggleView);
    }

    /**
     * Checks every ID from firstId to lastId inclusive, so the test assumes the IDs between them
     * are consecutive and all belong to this layout.
     */
    private void assertHolds(int layout, int firstId, int lastId) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        for (int id = firstId; id <= lastId; id++) {
            assertNotNull(view.findViewById(id));
        }
    }

    @Test
    public void manifestDeclaresAndRequestsC2dMessage() throws Exception {
        String permission = Manifest.permission.C2D_MESSAGE;
        assertEquals(context.getPackageName() + ".permission.C2D_MESSAGE", permission);
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Only the first declared and first requested permission are compared.
        assertEquals(permission, info.permissions[0].name);
        assertEquals(permission, info.requestedPermissions[0]);
        assertEquals(R.string.app_name, info.applicationInfo.labelRes);
        assertEquals(R.drawable.app_icon, info.applicationInfo.icon);
    }
}
