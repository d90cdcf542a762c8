package io.mockk.impl.log

/** The logger of one class, named by that class. */
class e_2(val name: String)
