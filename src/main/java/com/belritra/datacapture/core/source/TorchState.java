package com.belritra.datacapture.core.source;

/**
 * The state of a camera's torch.
 */
public enum TorchState {
    OFF,
    ON,
    AUTO
}
