package serializers

/**
 * A serializer of the AR mode's data that the AR providers are built with.
 */
interface ArDataSerializer
