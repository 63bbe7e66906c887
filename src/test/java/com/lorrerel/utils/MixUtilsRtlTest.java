/*
 * Runs under Robolectric so that BaseUtils holds a real Application before MixUtils.isRTLLayout is
 * called. The layout direction is checked under the default locale and under the "ar" qualifier.
 */
package com.lorrerel.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MixUtilsRtlTest {

    @Before
    public void init() {
        // Runs before each test because isRTLLayout is called with BaseUtils already set up.
        BaseUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void leftToRightByDefault() {
        assertFalse(MixUtils.isRTLLayout());
    }

    @Test
    @Config(qualifiers = "ar")
    public void rightToLeftInArabic() {
        assertTrue(MixUtils.isRTLLayout());
    }
}
