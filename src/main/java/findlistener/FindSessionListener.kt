package findlistener

/**
 * The listener of a barcode find session that is told of the barcode the user picked; the find
 * view's code only holds it, so it declares no members.
 */
interface FindSessionListener
