package cybertype

/** The cyber section's page of a cyber type id. */
fun cyberTypeFromId(id: Int): brarimex.BrariMexPage = brarimex.BrariMexPageMapper.fromType(id)
