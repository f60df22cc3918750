package org.melvorix.camera.api.presentation.models

/** Quality of a camera (video) stream. */
enum class QualityType { LOW, MEDIUM, HIGH }
