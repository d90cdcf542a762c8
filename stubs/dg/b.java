// Stand-in for a short-named class of the capture SDK (no registry serves it): the data capture
// context that a frame source is attached to and detached from. The SDK's engine is not rebuilt:
// the stand-in is only the type that listeners receive.
package dg;

public class b {
}
