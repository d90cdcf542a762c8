package geometry

/**
 * What a shape is rendered into, moved by an offset (StringUtils2.render).
 */
interface PathTarget
