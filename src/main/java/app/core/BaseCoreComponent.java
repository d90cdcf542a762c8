package app.core;

import app.tasks.CaptureModeWrapper;

/** Base for core component. */
public abstract class BaseCoreComponent implements CaptureModeWrapper {
}
