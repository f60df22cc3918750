package videoscreen

typealias VideoScreenParams = teamdetails.TeamDetailsParams
