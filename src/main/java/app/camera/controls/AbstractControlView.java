/*
 * Abstract ControlView base that requires subclasses to supply an initialize step.
 */
package app.camera.controls;

public abstract class AbstractControlView implements ControlView {

	public abstract void initialize();
}
