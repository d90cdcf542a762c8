package com.google.android.material.textfield

/**
 * One sub-mesh of a decoded projection mesh (v8.e_2): the vertex positions (x, y, z per point)
 * and texture coordinates (two per point), with the two ids read before them.
 */
class p_2(
    val points: FloatArray,
    val face1Index: Int,
    val octCoords: FloatArray,
    val face2Index: Int
)
