package images

/** Loads the images of the settings screen. The settings screens only hand it on. */
class ImageManager
