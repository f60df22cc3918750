/*
 * Gives the ViewModelProvider for CyberCalendarDisciplinesDialogViewModel its own named,
 * injectable type.
 */
package app.cyber.di

import org.melvorix.cyber.section.impl.calendar.presentation.container.discipline.CyberCalendarDisciplinesDialogViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelProvider

interface CyberCalendarDisciplinesViewModelProvider : ViewModelProvider<CyberCalendarDisciplinesDialogViewModel>
