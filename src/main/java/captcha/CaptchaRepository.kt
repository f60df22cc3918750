package captcha

/** The captcha store; the email code step only hands it on. */
interface CaptchaRepository
