package stage

typealias StageId = zI0.StageId
