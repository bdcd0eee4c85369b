/*
 * Checks several small helpers in turn under Robolectric: version-string formatting behind a flag,
 * an empty-set provider, a ping's log line, a single shared registry, activity-start relaying, and
 * start and end margins. resetFlag sets the flag back to false after each test so a true value set
 * in one cannot reach the next.
 */
package com.google.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzba;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

  @After
  public void resetFlag() {
    zzba.zzc().set(Flags.APPEND_VERSION_TAG, false);
  }

  @Test
  public void clientVersionAppendsTheTagOnlyWithTheFlagASuffixAndATag() {
    // With the flag off the last number is left out. With it on, it follows the suffix as .7, but
    // an empty suffix or a null last argument leaves it off again.
    assertEquals("p.3.170.s", new ClientVersion("p", "s", 3, 170, 7).toString());
    zzba.zzc().set(Flags.APPEND_VERSION_TAG, true);
    assertEquals("p.3.170.s.7", new ClientVersion("p", "s", 3, 170, 7).toString());
    assertEquals("p.3.170", new ClientVersion("p", "", 3, 170, 7).toString());
    assertEquals("p.3.170.s", new ClientVersion("p", "s", 3, 170, null).toString());
  }

  @Test(expected = UnsupportedOperationException.class)
  public void emptySetProviderGivesAnEmptySetThatRefusesAdd() {
    // The set must be empty and reject add; the expected attribute turns that
    // UnsupportedOperationException into a pass.
    Set set = (Set) new EmptySetProvider(null).get();
    assertTrue(set.isEmpty());
    set.add("x");
  }

  @Test
  public void sbPingerLogsItsSuccess() {
    ShadowLog.clear();
    SbPinger.INSTANCE.run();
    // clear drops earlier logs, and the newest entry must be the debug success line.
    ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
    assertEquals("Pinged SB successfully.", item.msg);
    assertEquals(Log.DEBUG, item.type);
  }

  @Test
  public void sharedInstanceHolderGivesOneRegistry() {
    assertSame(SharedInstanceHolder.getInstance(), SharedInstanceHolder.getInstance());
  }

  @Test
  public void activityHolderReportsAStartedActivityToItsListeners() {
    List<Activity> started = new ArrayList<>();
    ActivityHolder holder = new ActivityHolder();
    // A dynamic proxy stands in for every callback method, records only onActivityStarted and
    // returns null, which fits their void results.
    holder.addListener((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
        if (method.getName().equals("onActivityStarted")) {
          started.add((Activity) args[0]);
        }
        return null;
      }));
    Application application = RuntimeEnvironment.getApplication();
    application.registerActivityLifecycleCallbacks(holder);
    Activity activity = Robolectric.buildActivity(Activity.class).create(new Bundle()).start().get();
    assertEquals(1, started.size());
    assertSame(activity, started.get(0));
  }

  @Test
  public void marginCompatSetsAndReadsStartAndEnd() {
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(1, 1);
    MarginCompat.setMarginStart(params, 4);
    MarginCompat.setMarginEnd(params, 9);
    // Resolved right to left, start lands on the right and end on the left, so leftMargin takes
    // the end value 9 while the getters still read 4 and 9.
    params.resolveLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    assertEquals(4, MarginCompat.getMarginStart(params));
    assertEquals(9, MarginCompat.getMarginEnd(params));
    assertEquals(9, params.leftMargin);
  }
}
