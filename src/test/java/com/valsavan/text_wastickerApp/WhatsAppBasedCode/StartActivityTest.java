/*
 * Checks StartActivity's entry behaviour: the launcher intent resolves to it, it asks for external
 * storage write and read access in that order, and its emoji_maker button opens the pack list. The
 * second test answers the permission request with a denial and checks that a new request follows
 * only while shouldShowRequestPermissionRationale is true for the write permission.
 */
package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.valsavan.text_wastickerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherStartsAndOpensStickerMaker() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.valsavan.text_wastickerApp");
        // Resolves the launcher entry from the manifest rather than naming the class, so the test
        // fails if another activity becomes the launcher.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
        // Class.forName loads the resolved name, so the launcher activity is built as its real
        // class.
        assertEquals(StartActivity.class, activity.getClass());

        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        activity.findViewById(R.id.emoji_maker).performClick();
        assertEquals(StickerPackListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers the pending permission request as the system does, with every permission denied. */
    private static void deny(StartActivity activity) {
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records a permission request as an activity started for result, with the
        // requested names in this extra.
        String[] permissions = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One result per requested name, all denied, as the system would answer.
        int[] denied = new int[permissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
    }

    @Test
    public void deniedPermissionIsAskedAgainOnlyWhileTheSystemMayAsk() {
        // setup makes the first permission request, which deny then answers.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        deny(activity);
        // Peeking leaves the new request queued, so the next deny answers this one.
        assertNotNull(shadowOf(activity).peekNextStartedActivityForResult());

        // "Don't ask again": the system denies each new request at once, so asking again would loop.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        deny(activity);
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }
}
