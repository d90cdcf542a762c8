package v8

import com.google.android.material.textfield.p_2

/**
 * A decoded projection mesh: the sub-meshes read from one "mesh" box
 * (CheckoutHelper.parseEncodedSegments).
 */
class e_2(val subMeshes: Array<p_2?>)
