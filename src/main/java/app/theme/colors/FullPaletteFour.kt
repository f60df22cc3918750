/*
 * Creates one shared ColorScheme from 43 positional ARGB colors; reordering any argument would
 * move that value into a different constructor slot. Its grey run steps one RGB value through
 * alpha 0xFF, 0xCC, 0x99, 0x66, 0x33, 0x1A and 0x00.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.base.ColorScheme

/**
 * As a worked example, 0x66 is 102/255, so Color(0x6602102C) draws at 40 percent opacity, and 0x1A
 * is 26/255, about 10 percent.
 */
object FullPaletteFour : ColorScheme(
    Color(0xFF475999),
    Color(0xCC475999),
    Color(0x99475999),
    Color(0x475999),
    Color(0xFF8697F1),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF00A839),
    Color(0xFF4ECF7A),
    Color(0xFFD5FBE2),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF02102C),
    Color(0xCC02102C),
    Color(0x9902102C),
    Color(0x6602102C),
    Color(0x3302102C),
    Color(0x1A02102C),
    Color(0x02102C),
    Color(0xFF0D1959),
    Color(0xFFEBF0F4),
    Color(0xEBF0F4),
    Color(0xFFFFFFFF),
    Color(0xFFFFFF),
    Color(0xFFDBDFEA),
    Color(0xFFF3F6FD),
    Color(0xFF4E5580),
    Color(0x99B1CAEF),
    Color(0xFFB1BDF8),
    Color(0xFFD8DEFC),
    Color(0xFF475999),
    Color(0x99CAD5EA),
    Color(0xFFFFFFFF),
    Color(0xFFCAD2E7),
    Color(0xFFCAD2E7),
    Color(0x99CAD2E7),
    Color(0xFF447BEB),
    Color(0xFF174AB2),
    Color(0xFF76A3FF),
    Color(0x26001339),
)
