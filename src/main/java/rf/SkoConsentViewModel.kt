package rf

import pf.ConsentViewModel

/** The consent to count in the viewing research (SKO). */
class SkoConsentViewModel : ConsentViewModel("tv_sko_research_service")
