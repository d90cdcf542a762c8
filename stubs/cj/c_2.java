// Stand-in for a short-named class of the capture SDK (no registry serves it): the frame source
// (camera) that frame source listeners are told about. The camera is a device: the stand-in is
// only the type that the listeners receive.
package cj;

public class c_2 {
}
