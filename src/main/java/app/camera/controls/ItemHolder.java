/*
 * Holds one torch button controller in a final field.
 */
package app.camera.controls;

public final class ItemHolder {

	public final TorchButtonController wrapped;

	public ItemHolder(TorchButtonController torchButtonController) {
		wrapped = torchButtonController;
	}
}
