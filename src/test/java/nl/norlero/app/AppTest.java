/*
 * Runs under Robolectric against the app's own resources, using one application context and its
 * resources shared by every test. It checks that each generated id resolves to a name matching its
 * field, that the manifest wires the label, icon and theme, that dev-server settings point at
 * localhost:8081, that the splash theme's window background equals its colour, and that
 * placeholder resources load.
 */
package nl.norlero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdNamesItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field id : type.getFields()) {
        // Style resource names use dots where the generated fields use underscores, so
        // Theme_App_SplashScreen must be compared as Theme.App.SplashScreen.
        String name = type == R.style.class ? id.getName().replace('_', '.') : id.getName();
        // The id fields are static, so getInt takes null.
        assertEquals("nl.norlero.app:" + type.getSimpleName() + "/" + name, res.getResourceName(id.getInt(null)));
      }
    }
  }

  @Test
  public void hostLoadsAppFromManifest() {
    var app = context.getApplicationInfo();
    assertEquals(R.string.app_name, app.labelRes);
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void splashThemeShowsItsBackground() {
    int[] attrs = {android.R.attr.windowBackground};
    // The styled array holds windowBackground at index 0, and getColor falls back to 0 if it is
    // unset.
    var theme = context.getTheme().obtainStyledAttributes(R.style.Theme_App_SplashScreen, attrs);
    assertEquals(res.getColor(R.color.splashscreen_background, null), theme.getColor(0, 0));
  }

  @Test
  public void placeholdersLoad() throws Exception {
    assertNotNull(res.getDrawable(R.mipmap.ic_launcher_round, null));
    // openRawResource throws if the raw resource is missing, so opening and closing the stream is
    // the check.
    res.openRawResource(R.raw.keep).close();
  }
}
