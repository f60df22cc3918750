package app.horses.screens

/** The horse-racing section's menu screens; the stage screens' components only hand it on. */
interface HorsesMenuScreenFactory
