package app.ui.carousel

/**
 * An item of a cards carousel, the type that the carousel's comparator takes.
 */
interface CarouselItem
