package com.dravefen.scfirewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("首页", toolbar.getTitle().toString());
        assertNotNull(activity.findViewById(R.id.nav_view));
        TextView text = activity.findViewById(R.id.text_slideshow);
        assertEquals("This is slideshow fragment", text.getText().toString());
    }
}
