package qf

import pf.ConsentViewModel

/** The consent to recommendations based on what the user watches. */
class RecommendationsViewModel : ConsentViewModel("tv_search_recomm_service")
