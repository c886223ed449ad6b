package b4a.agroid_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void firstStartCopiesTheDataAndShowsTheMenu() throws Exception {
		main m = App.start();
		File dir = m.getExternalFilesDir(null);
		for (String f : new String[] {"agrdb.jet", "red-dot.png", "green-dot.png", "agrhelp.pdf"})
			assertTrue(f, new File(dir, f).exists());
		main._database.ExecQuery("SELECT Notes, Pictures FROM POINTS").close();
		assertEquals("Survey mode", ((Button) m.findViewById(R.id.btnDistanza)).getText());
		assertEquals("Settings", ((Button) m.findViewById(R.id.btnPosition)).getText());
		assertEquals("New", main._prefmanager.GetString(""));
		assertEquals("5", main._gstr_avrate);
	}
}
