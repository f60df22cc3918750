/*
 * Lets this package use app.stage.models.StageId under the same name. It is a different type from
 * stageidmodel.StageId.
 */
package stage

typealias StageId = app.stage.models.StageId
