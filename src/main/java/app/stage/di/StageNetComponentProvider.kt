/*
 * Gives access to a StageNetComponent without revealing how or when it is built.
 */
package app.stage.di

interface StageNetComponentProvider {

    fun provideStageNetComponent(): StageNetComponent
}
