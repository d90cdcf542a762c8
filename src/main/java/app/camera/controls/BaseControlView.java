/*
 * Abstract ControlView base that declares no members of its own.
 */
package app.camera.controls;

public abstract class BaseControlView implements ControlView {
}
