/*
 * Starts each WeChat entry activity with an explicit component intent and checks that it is
 * finishing once setup completes.
 */
package uni.UNIED8DD40.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatStartsEachEntryAndItFinishes() {
        for (Class<? extends Activity> entry : new Class[] {WXEntryActivity.class, WXPayEntryActivity.class}) {
            Intent intent = new Intent().setComponent(new ComponentName("uni.UNIED8DD40", entry.getName()));
            // setup runs create, start and resume; a finish call during any of them leaves
            // isFinishing true.
            assertTrue(entry.getName(), Robolectric.buildActivity(entry, intent).setup().get().isFinishing());
        }
    }
}
