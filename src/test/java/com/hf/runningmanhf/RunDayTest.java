/*
 * Runs RunDay through create, resume and pause and checks what start-up leaves behind. It expects
 * the channel read as TEST, a Cocos2dxGLSurfaceView as the first content child, and the same
 * activity held by GameNative, by NTJniHelper and by getContext. The private mContext fields are
 * read by reflection, so renaming them breaks this test.
 */
package com.hf.runningmanhf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.hf.common.GameConst;
import com.hf.common.GameNative;
import com.hf.common.NTJniHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RunDayTest {

	@Test
	public void startsTheGameThroughItsLifecycle() {
		RunDay activity = Robolectric.buildActivity(RunDay.class).create().resume().pause().get();

		assertEquals("TEST", GameConst.CUR_CHANNEL);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, ReflectionHelpers.getStaticField(GameNative.class, "mContext"));
		assertSame(activity, ReflectionHelpers.getStaticField(NTJniHelper.class, "mContext"));
		assertSame(activity, RunDay.getContext());
	}
}
