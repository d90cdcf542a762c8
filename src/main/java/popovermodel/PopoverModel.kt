package popovermodel

/**
 * The model of an AR popover annotation, as its handler, binder and controller are built with it;
 * they read none of its members.
 */
interface PopoverModel
