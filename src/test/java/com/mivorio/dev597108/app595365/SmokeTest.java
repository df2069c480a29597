package com.mivorio.dev597108.app595365;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void web() {
    Website376747 a = Robolectric.buildActivity(Website376747.class).setup().get();
    WebView w = (WebView) a.findViewById(R.id.webView1);
    System.out.println("URL " + shadowOf(w).getLastLoadedUrl());
    DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    System.out.println("grid " + ((android.widget.GridView) d.findViewById(R.id.dashboard_grid)).getChildCount());
  }
}
