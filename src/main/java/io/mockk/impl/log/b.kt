package io.mockk.impl.log

/** Holds the logger that a class's messages go to. */
class b(val logger: e_2)
