/*
 * Checks MyFilesUtil's round trip through app-private files: Test writes "zhong;guo;ren" to
 * data.set, readFiles returns that text, and decodeData splits it on ";". An empty write reads
 * back as empty, and so does a file that was never written.
 */
package com.hf.runningmanhf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFilesUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final MyFilesUtil files = new MyFilesUtil();

	@Test
	public void writtenDataReadsAndDecodesBack() {
		files.Test(context);
		assertEquals("zhong;guo;ren", files.readFiles(context, "data.set"));
		assertArrayEquals(new String[] { "zhong", "guo", "ren" },
				files.decodeData(context, "data.set", ";"));

		files.writeFiles(context, "data.set", "", Context.MODE_PRIVATE);
		assertEquals("", files.readFiles(context, "data.set"));
		assertEquals("", files.readFiles(context, "missing.set"));
	}
}
