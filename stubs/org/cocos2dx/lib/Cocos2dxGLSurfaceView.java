// Stand-in for the cocos2d-x engine's GL view: there is no native renderer here, so pausing and
// resuming only record the state.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private Cocos2dxEditText textField;
	private boolean paused = true;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(Cocos2dxEditText textField) {
		this.textField = textField;
	}

	/**
	 * Unlike GLSurfaceView, this never calls super, so no GL thread pauses or resumes.
	 */
	@Override
	public void onPause() {
		paused = true;
	}

	@Override
	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}
}
