package section

/** A section of the home screen: a carousel of items or a row of moods. */
interface HomeSection
