package com.nordenix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.mvvm.onboard.intro.IntroActivity;
import com.nordenix.mvvm.onboard.welcome.WelcomeActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.SignUpActivity;

import org.junit.Test;

/** The launcher routes a first run, a later run without a session, and a signed-in run. */
public class LaunchTest extends AppTestCase {

    @Test
    public void firstLaunchShowsTheIntroPagesThenTheWelcomeScreen() {
        LaunchActivity launcher = launch(LaunchActivity.class);
        // The launcher only routes; it finishes as soon as it has started the next screen.
        assertTrue(launcher.isFinishing());
        IntroActivity intro = opened(IntroActivity.class);

        ViewPager pages = intro.findViewById(R.id.viewPagerIntro);
        assertEquals(4, pages.getAdapter().getCount());
        // The first page moves on by itself after a second.
        waitUntil("the intro to leave its first page", () -> pages.getCurrentItem() == 1);
        // Jumping to the last page makes the next button end the intro instead of paging.
        pages.setCurrentItem(3);

        click(intro, R.id.button_next);
        opened(SignUpActivity.class);
        // This flag is what sends the next launch to the welcome screen rather than the intro.
        assertTrue(AppPreference.isIntroDisplayed(context));

        // With the intro seen and no session, the next start shows the welcome screen.
        launch(LaunchActivity.class);
        WelcomeActivity welcome = opened(WelcomeActivity.class);
        assertTrue(welcome.findViewById(R.id.button_signin).isShown());
        assertTrue(welcome.findViewById(R.id.button_signup).isShown());
    }

    @Test
    public void launchWithAStoredSessionAndStoreOpensTheMainScreen() {
        // Store "101" is the same store the order tests use as STORE.
        signedIn(PHONE, PASSWORD, "101");

        launch(LaunchActivity.class);
        opened(MainActivity.class);
    }
}
