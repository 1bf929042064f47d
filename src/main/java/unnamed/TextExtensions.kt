package unnamed

open class TextExtensions : kotlin.text.O9hCbt()
