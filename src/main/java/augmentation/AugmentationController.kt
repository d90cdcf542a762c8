package augmentation

/**
 * The AR overlay in its role of placing the highlights and annotations of tracked barcodes.
 */
interface AugmentationController
