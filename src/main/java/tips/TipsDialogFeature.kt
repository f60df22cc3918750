package tips

/** The tips dialogs, as the betting-markets component is handed them; the screen only hands them on. */
interface TipsDialogFeature
