-- Bundled hadith database: schema and sample data (three collections, five books, twenty hadiths).
-- The build (tools/android-build.sh) runs `sqlite3 target/assets/databases/hadith.db < hadith.sql`,
-- and the app copies assets/databases/hadith.db on first use.
-- Arabic and Urdu texts use ASCII punctuation, because the default FTS tokenizer keeps non-ASCII
-- marks such as the Arabic comma inside the neighbouring word.
PRAGMA user_version = 14; -- the version SQLiteAssetHelper and DBFlow open the database at

-- Tables as in getCreationQuery() of Collection_Table, CollectionBook_Table and Hadith_Table.
CREATE TABLE `Collection`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `englishTitle` TEXT, `arabicTitle` TEXT, `url` TEXT, `bookCount` INTEGER, `hadithCount` INTEGER, `completed` INTEGER);
CREATE TABLE `collection_book`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `collectionID` INTEGER, `bookNumber` TEXT, `englishTitle` TEXT, `arabicTitle` TEXT, `hadithFrom` TEXT, `hadithTo` TEXT, `url` TEXT);
CREATE TABLE `Hadith`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `arabicText` TEXT, `urduTranslation` TEXT, `englishTranslation` TEXT, `chain` TEXT, `narratedBy` TEXT, `urduSanad` TEXT, `chapterEnglish` TEXT, `chapterArabic` TEXT, `arabicChapterIntro` TEXT, `reference` TEXT, `url` TEXT, `collectionHadithNo` TEXT, `bookHadithNo` TEXT, `arabicUrn` TEXT, `englishGrade` TEXT, `arabicGrade` TEXT, `collectionID` INTEGER, `bookID` INTEGER, FOREIGN KEY(`collectionID`) REFERENCES `Collection`(`ID`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`bookID`) REFERENCES `collection_book`(`ID`) ON UPDATE NO ACTION ON DELETE NO ACTION);

-- Full-text index searched by HadithListFragment.performSearch(); docid = Hadith.ID.
-- arabicNormalized is arabicText as HadithListFragment.normalize() leaves it (diacritics removed,
-- letter variants mapped), so Arabic typed without diacritics matches.
CREATE VIRTUAL TABLE hadith_search USING fts4(englishTranslation, urduTranslation, arabicText, arabicNormalized);

BEGIN;

INSERT INTO `Collection`(`ID`, `englishTitle`, `arabicTitle`, `url`, `bookCount`, `hadithCount`, `completed`) VALUES
  (1, 'Sahih al-Bukhari', 'صحيح البخاري', 'https://hadith.example.org/bukhari', 3, 10, 1),
  (2, 'An-Nawawi''s Forty Hadith', 'الأربعون النووية', 'https://hadith.example.org/nawawi40', 1, 6, 1),
  (3, 'Forty Hadith Qudsi', 'الأربعون القدسية', 'https://hadith.example.org/qudsi40', 1, 4, 1);

INSERT INTO `collection_book`(`ID`, `collectionID`, `bookNumber`, `englishTitle`, `arabicTitle`, `hadithFrom`, `hadithTo`, `url`) VALUES
  (1, 1, '1', 'Revelation', 'كتاب بدء الوحى', '1', '7', 'https://hadith.example.org/bukhari/1'),
  (2, 1, '2', 'Belief', 'كتاب الإيمان', '8', '58', 'https://hadith.example.org/bukhari/2'),
  (3, 1, '3', 'Knowledge', 'كتاب العلم', '59', '134', 'https://hadith.example.org/bukhari/3'),
  (4, 2, '1', 'The Forty Hadith', 'الأحاديث الأربعون', '1', '42', 'https://hadith.example.org/nawawi40/1'),
  (5, 3, '1', 'The Forty Hadith Qudsi', 'الأحاديث القدسية الأربعون', '1', '40', 'https://hadith.example.org/qudsi40/1');

-- Sahih al-Bukhari, book 1: Revelation
INSERT INTO `Hadith`(`ID`, `collectionID`, `bookID`, `collectionHadithNo`, `bookHadithNo`, `reference`, `url`, `chapterEnglish`, `chapterArabic`, `arabicChapterIntro`, `chain`, `arabicText`, `narratedBy`, `englishTranslation`, `urduSanad`, `urduTranslation`, `englishGrade`, `arabicGrade`, `arabicUrn`) VALUES
  -- 1: Sahih al-Bukhari 1
  (1, 1, 1, '1', '1', 'Sahih al-Bukhari 1', 'https://hadith.example.org/bukhari:1',
   'How the Divine Revelation started',
   'بَابُ كَيْفَ كَانَ بَدْءُ الْوَحْيِ إِلَى رَسُولِ اللَّهِ صلى الله عليه وسلم',
   'وَقَوْلُ اللَّهِ جَلَّ ذِكْرُهُ {إِنَّا أَوْحَيْنَا إِلَيْكَ كَمَا أَوْحَيْنَا إِلَى نُوحٍ وَالنَّبِيِّينَ مِنْ بَعْدِهِ}',
   'حَدَّثَنَا الْحُمَيْدِيُّ عَبْدُ اللَّهِ بْنُ الزُّبَيْرِ، قَالَ حَدَّثَنَا سُفْيَانُ، قَالَ حَدَّثَنَا يَحْيَى بْنُ سَعِيدٍ الأَنْصَارِيُّ، قَالَ أَخْبَرَنِي مُحَمَّدُ بْنُ إِبْرَاهِيمَ التَّيْمِيُّ، أَنَّهُ سَمِعَ عَلْقَمَةَ بْنَ وَقَّاصٍ اللَّيْثِيَّ، يَقُولُ سَمِعْتُ عُمَرَ بْنَ الْخَطَّابِ رضى الله عنه عَلَى الْمِنْبَرِ قَالَ سَمِعْتُ رَسُولَ اللَّهِ صلى الله عليه وسلم يَقُولُ',
   'إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ, وَإِنَّمَا لِكُلِّ امْرِئٍ مَا نَوَى, فَمَنْ كَانَتْ هِجْرَتُهُ إِلَى دُنْيَا يُصِيبُهَا أَوْ إِلَى امْرَأَةٍ يَنْكِحُهَا فَهِجْرَتُهُ إِلَى مَا هَاجَرَ إِلَيْهِ',
   'Narrated ''Umar bin Al-Khattab:',
   'I heard Allah''s Messenger (peace be upon him) say: Deeds are only by their intentions, and every person will have only what he intended. So whoever emigrated to gain something of this world, or to marry a woman, his emigration is for what he emigrated for.',
   'حضرت عمر بن خطاب رضی اللہ عنہ نے منبر پر کہا کہ میں نے رسول اللہ صلی اللہ علیہ وسلم کو فرماتے سنا:',
   'اعمال کا دارومدار نیتوں پر ہے, اور ہر آدمی کو وہی ملے گا جس کی اس نے نیت کی. پس جس کی ہجرت دنیا کمانے یا کسی عورت سے نکاح کرنے کے لیے ہو تو اس کی ہجرت اسی کی طرف ہے جس کے لیے اس نے ہجرت کی.',
   NULL, NULL, NULL),
  -- 2: Sahih al-Bukhari 2
  (2, 1, 1, '2', '2', 'Sahih al-Bukhari 2', 'https://hadith.example.org/bukhari:2',
   'How the Divine Revelation started',
   'بَابُ كَيْفَ كَانَ بَدْءُ الْوَحْيِ إِلَى رَسُولِ اللَّهِ صلى الله عليه وسلم',
   NULL,
   'حَدَّثَنَا عَبْدُ اللَّهِ بْنُ يُوسُفَ، قَالَ أَخْبَرَنَا مَالِكٌ، عَنْ هِشَامِ بْنِ عُرْوَةَ، عَنْ أَبِيهِ، عَنْ عَائِشَةَ أُمِّ الْمُؤْمِنِينَ رضى الله عنها',
   'أَنَّ الْحَارِثَ بْنَ هِشَامٍ رضى الله عنه سَأَلَ رَسُولَ اللَّهِ صلى الله عليه وسلم فَقَالَ: يَا رَسُولَ اللَّهِ, كَيْفَ يَأْتِيكَ الْوَحْيُ? فَقَالَ رَسُولُ اللَّهِ صلى الله عليه وسلم: "أَحْيَانًا يَأْتِينِي مِثْلَ صَلْصَلَةِ الْجَرَسِ, وَهُوَ أَشَدُّهُ عَلَيَّ, فَيُفْصَمُ عَنِّي وَقَدْ وَعَيْتُ عَنْهُ مَا قَالَ, وَأَحْيَانًا يَتَمَثَّلُ لِيَ الْمَلَكُ رَجُلًا فَيُكَلِّمُنِي فَأَعِي مَا يَقُولُ". قَالَتْ عَائِشَةُ رضى الله عنها: وَلَقَدْ رَأَيْتُهُ يَنْزِلُ عَلَيْهِ الْوَحْيُ فِي الْيَوْمِ الشَّدِيدِ الْبَرْدِ فَيَفْصِمُ عَنْهُ وَإِنَّ جَبِينَهُ لَيَتَفَصَّدُ عَرَقًا',
   'Narrated ''Aisha, the mother of the believers:',
   'Al-Harith bin Hisham asked Allah''s Messenger (peace be upon him): O Messenger of Allah, how does the revelation come to you? He said: Sometimes it comes to me like the ringing of a bell, and that is the hardest on me; then it leaves me and I have taken in what was said. Sometimes the angel takes the form of a man and speaks to me, and I keep in mind what he says. ''Aisha said: I saw the revelation come down on him on a very cold day, and when it left him his forehead was dripping with sweat.',
   'ام المؤمنین حضرت عائشہ رضی اللہ عنہا سے روایت ہے:',
   'حارث بن ہشام رضی اللہ عنہ نے رسول اللہ صلی اللہ علیہ وسلم سے پوچھا: یا رسول اللہ, آپ پر وحی کیسے آتی ہے? آپ نے فرمایا: کبھی وہ گھنٹی کی جھنکار کی طرح آتی ہے اور یہ مجھ پر سب سے زیادہ سخت ہوتی ہے, پھر جب یہ کیفیت ختم ہوتی ہے تو جو کچھ کہا گیا وہ مجھے یاد ہو چکا ہوتا ہے. اور کبھی فرشتہ آدمی کی شکل میں آ کر مجھ سے بات کرتا ہے اور میں اس کی بات یاد کر لیتا ہوں. حضرت عائشہ رضی اللہ عنہا نے کہا: میں نے سخت سردی کے دن آپ پر وحی اترتے دیکھی, جب وہ ختم ہوتی تو آپ کی پیشانی پسینے سے تر ہوتی.',
   NULL, NULL, NULL),
  -- 3: Sahih al-Bukhari 3
  (3, 1, 1, '3', '3', 'Sahih al-Bukhari 3', 'https://hadith.example.org/bukhari:3',
   'How the Divine Revelation started',
   'بَابُ كَيْفَ كَانَ بَدْءُ الْوَحْيِ إِلَى رَسُولِ اللَّهِ صلى الله عليه وسلم',
   NULL,
   'حَدَّثَنَا يَحْيَى بْنُ بُكَيْرٍ، قَالَ حَدَّثَنَا اللَّيْثُ، عَنْ عُقَيْلٍ، عَنِ ابْنِ شِهَابٍ، عَنْ عُرْوَةَ بْنِ الزُّبَيْرِ، عَنْ عَائِشَةَ أُمِّ الْمُؤْمِنِينَ أَنَّهَا قَالَتْ',
   'أَوَّلُ مَا بُدِئَ بِهِ رَسُولُ اللَّهِ صلى الله عليه وسلم مِنَ الْوَحْيِ الرُّؤْيَا الصَّالِحَةُ فِي النَّوْمِ, فَكَانَ لَا يَرَى رُؤْيَا إِلَّا جَاءَتْ مِثْلَ فَلَقِ الصُّبْحِ, ثُمَّ حُبِّبَ إِلَيْهِ الْخَلَاءُ, وَكَانَ يَخْلُو بِغَارِ حِرَاءٍ فَيَتَحَنَّثُ فِيهِ - وَهُوَ التَّعَبُّدُ - اللَّيَالِيَ ذَوَاتِ الْعَدَدِ, حَتَّى جَاءَهُ الْحَقُّ وَهُوَ فِي غَارِ حِرَاءٍ, فَجَاءَهُ الْمَلَكُ فَقَالَ: اقْرَأْ. قَالَ: "مَا أَنَا بِقَارِئٍ"',
   'Narrated ''Aisha, the mother of the believers:',
   'The revelation to Allah''s Messenger (peace be upon him) began with true dreams in his sleep; every dream he saw came true as plainly as the break of dawn. Then he came to love being alone, and he would go off by himself to the cave of Hira and worship there for a number of nights at a time, until the truth came to him while he was in the cave of Hira. The angel came to him and said: Read! He answered: I am not one who reads. (Excerpt; the narration goes on.)',
   NULL,
   NULL,
   NULL, NULL, NULL),
  -- 4: Sahih al-Bukhari 6
  (4, 1, 1, '6', '6', 'Sahih al-Bukhari 6', 'https://hadith.example.org/bukhari:6',
   'How the Divine Revelation started',
   'بَابُ كَيْفَ كَانَ بَدْءُ الْوَحْيِ إِلَى رَسُولِ اللَّهِ صلى الله عليه وسلم',
   NULL,
   'حَدَّثَنَا عَبْدَانُ، قَالَ أَخْبَرَنَا عَبْدُ اللَّهِ، قَالَ أَخْبَرَنَا يُونُسُ، عَنِ الزُّهْرِيِّ، قَالَ أَخْبَرَنِي عُبَيْدُ اللَّهِ بْنُ عَبْدِ اللَّهِ، عَنِ ابْنِ عَبَّاسٍ، قَالَ',
   'كَانَ رَسُولُ اللَّهِ صلى الله عليه وسلم أَجْوَدَ النَّاسِ, وَكَانَ أَجْوَدُ مَا يَكُونُ فِي رَمَضَانَ حِينَ يَلْقَاهُ جِبْرِيلُ, وَكَانَ يَلْقَاهُ فِي كُلِّ لَيْلَةٍ مِنْ رَمَضَانَ فَيُدَارِسُهُ الْقُرْآنَ, فَلَرَسُولُ اللَّهِ صلى الله عليه وسلم أَجْوَدُ بِالْخَيْرِ مِنَ الرِّيحِ الْمُرْسَلَةِ',
   'Narrated Ibn ''Abbas:',
   'Allah''s Messenger (peace be upon him) was the most generous of people, and he was at his most generous in Ramadan when Jibril met him. Jibril used to meet him every night of Ramadan and go over the Qur''an with him. At such times Allah''s Messenger was quicker to do good than a wind sent on its way.',
   NULL,
   NULL,
   '', '', NULL);

-- Sahih al-Bukhari, book 2: Belief
INSERT INTO `Hadith`(`ID`, `collectionID`, `bookID`, `collectionHadithNo`, `bookHadithNo`, `reference`, `url`, `chapterEnglish`, `chapterArabic`, `arabicChapterIntro`, `chain`, `arabicText`, `narratedBy`, `englishTranslation`, `urduSanad`, `urduTranslation`, `englishGrade`, `arabicGrade`, `arabicUrn`) VALUES
  -- 5: Sahih al-Bukhari 8
  (5, 1, 2, '8', '1', 'Sahih al-Bukhari 8', 'https://hadith.example.org/bukhari:8',
   'Islam is built on five',
   'بَابُ الإِيمَانِ وَقَوْلِ النَّبِيِّ صلى الله عليه وسلم: بُنِيَ الإِسْلَامُ عَلَى خَمْسٍ',
   NULL,
   'حَدَّثَنَا عُبَيْدُ اللَّهِ بْنُ مُوسَى، قَالَ أَخْبَرَنَا حَنْظَلَةُ بْنُ أَبِي سُفْيَانَ، عَنْ عِكْرِمَةَ بْنِ خَالِدٍ، عَنِ ابْنِ عُمَرَ رضى الله عنهما قَالَ قَالَ رَسُولُ اللَّهِ صلى الله عليه وسلم',
   'بُنِيَ الإِسْلَامُ عَلَى خَمْسٍ: شَهَادَةِ أَنْ لَا إِلَهَ إِلَّا اللَّهُ وَأَنَّ مُحَمَّدًا رَسُولُ اللَّهِ, وَإِقَامِ الصَّلَاةِ, وَإِيتَاءِ الزَّكَاةِ, وَالْحَجِّ, وَصَوْمِ رَمَضَانَ',
   'Narrated Ibn ''Umar:',
   'Allah''s Messenger (peace be upon him) said: Islam is built on five: bearing witness that there is no god but Allah and that Muhammad is the Messenger of Allah, establishing the prayer, giving zakat, the pilgrimage (Hajj), and fasting in Ramadan.',
   'حضرت عبداللہ بن عمر رضی اللہ عنہما سے روایت ہے کہ رسول اللہ صلی اللہ علیہ وسلم نے فرمایا:',
   'اسلام کی بنیاد پانچ چیزوں پر ہے: اس بات کی گواہی دینا کہ اللہ کے سوا کوئی معبود نہیں اور محمد اللہ کے رسول ہیں, نماز قائم کرنا, زکوٰۃ دینا, حج کرنا اور رمضان کے روزے رکھنا.',
   NULL, NULL, NULL),
  -- 6: Sahih al-Bukhari 10
  (6, 1, 2, '10', '3', 'Sahih al-Bukhari 10', 'https://hadith.example.org/bukhari:10',
   'A Muslim is one from whose tongue and hand the Muslims are safe',
   'بَابٌ الْمُسْلِمُ مَنْ سَلِمَ الْمُسْلِمُونَ مِنْ لِسَانِهِ وَيَدِهِ',
   NULL,
   'حَدَّثَنَا آدَمُ بْنُ أَبِي إِيَاسٍ، قَالَ حَدَّثَنَا شُعْبَةُ، عَنْ عَبْدِ اللَّهِ بْنِ أَبِي السَّفَرِ، وَإِسْمَاعِيلَ، عَنِ الشَّعْبِيِّ، عَنْ عَبْدِ اللَّهِ بْنِ عَمْرٍو رضى الله عنهما عَنِ النَّبِيِّ صلى الله عليه وسلم قَالَ',
   'الْمُسْلِمُ مَنْ سَلِمَ الْمُسْلِمُونَ مِنْ لِسَانِهِ وَيَدِهِ, وَالْمُهَاجِرُ مَنْ هَجَرَ مَا نَهَى اللَّهُ عَنْهُ',
   'Narrated ''Abdullah bin ''Amr:',
   'The Prophet (peace be upon him) said: A Muslim is the one from whose tongue and hand the Muslims are safe, and an emigrant is the one who leaves what Allah has forbidden.',
   NULL,
   NULL,
   NULL, NULL, NULL),
  -- 7: Sahih al-Bukhari 13
  (7, 1, 2, '13', '6', 'Sahih al-Bukhari 13', 'https://hadith.example.org/bukhari:13',
   'To love for one''s brother what one loves for oneself is part of faith',
   'بَابٌ مِنَ الإِيمَانِ أَنْ يُحِبَّ لأَخِيهِ مَا يُحِبُّ لِنَفْسِهِ',
   NULL,
   'حَدَّثَنَا مُسَدَّدٌ، قَالَ حَدَّثَنَا يَحْيَى، عَنْ شُعْبَةَ، عَنْ قَتَادَةَ، عَنْ أَنَسٍ رضى الله عنه عَنِ النَّبِيِّ صلى الله عليه وسلم قَالَ',
   'لَا يُؤْمِنُ أَحَدُكُمْ حَتَّى يُحِبَّ لأَخِيهِ مَا يُحِبُّ لِنَفْسِهِ',
   'Narrated Anas:',
   'The Prophet (peace be upon him) said: None of you truly believes until he wants for his brother what he wants for himself.',
   'حضرت انس رضی اللہ عنہ سے روایت ہے کہ نبی صلی اللہ علیہ وسلم نے فرمایا:',
   'تم میں سے کوئی اس وقت تک مومن نہیں ہو سکتا جب تک اپنے بھائی کے لیے بھی وہی پسند نہ کرے جو اپنے لیے پسند کرتا ہے.',
   NULL, NULL, NULL);

-- Sahih al-Bukhari, book 3: Knowledge
INSERT INTO `Hadith`(`ID`, `collectionID`, `bookID`, `collectionHadithNo`, `bookHadithNo`, `reference`, `url`, `chapterEnglish`, `chapterArabic`, `arabicChapterIntro`, `chain`, `arabicText`, `narratedBy`, `englishTranslation`, `urduSanad`, `urduTranslation`, `englishGrade`, `arabicGrade`, `arabicUrn`) VALUES
  -- 8: Sahih al-Bukhari 71
  (8, 1, 3, '71', '13', 'Sahih al-Bukhari 71', 'https://hadith.example.org/bukhari:71',
   'When Allah wants good for someone, He gives him understanding of the religion',
   'بَابٌ مَنْ يُرِدِ اللَّهُ بِهِ خَيْرًا يُفَقِّهْهُ فِي الدِّينِ',
   NULL,
   'حَدَّثَنَا سَعِيدُ بْنُ عُفَيْرٍ، قَالَ حَدَّثَنَا ابْنُ وَهْبٍ، عَنْ يُونُسَ، عَنِ ابْنِ شِهَابٍ، قَالَ قَالَ حُمَيْدُ بْنُ عَبْدِ الرَّحْمَنِ سَمِعْتُ مُعَاوِيَةَ، خَطِيبًا يَقُولُ سَمِعْتُ النَّبِيَّ صلى الله عليه وسلم يَقُولُ',
   'مَنْ يُرِدِ اللَّهُ بِهِ خَيْرًا يُفَقِّهْهُ فِي الدِّينِ, وَإِنَّمَا أَنَا قَاسِمٌ وَاللَّهُ يُعْطِي, وَلَنْ تَزَالَ هَذِهِ الأُمَّةُ قَائِمَةً عَلَى أَمْرِ اللَّهِ, لَا يَضُرُّهُمْ مَنْ خَالَفَهُمْ, حَتَّى يَأْتِيَ أَمْرُ اللَّهِ',
   'Narrated Humaid bin ''Abdur-Rahman:',
   'I heard Mu''awiya giving a sermon, and he said: I heard the Prophet (peace be upon him) say: When Allah wants good for someone, He gives him understanding of the religion. I only hand things out; it is Allah who gives. This community will keep standing by Allah''s command, and those who oppose them will not harm them, until Allah''s command comes.',
   'حمید بن عبدالرحمن کہتے ہیں کہ میں نے حضرت معاویہ رضی اللہ عنہ کو خطبہ دیتے سنا, وہ کہہ رہے تھے کہ میں نے نبی صلی اللہ علیہ وسلم کو فرماتے سنا:',
   'اللہ جس کے ساتھ بھلائی کا ارادہ کرتا ہے اسے دین کی سمجھ عطا کر دیتا ہے. میں تو صرف بانٹنے والا ہوں اور دینے والا اللہ ہے. یہ امت اللہ کے حکم پر قائم رہے گی, جو ان کی مخالفت کرے گا وہ انہیں نقصان نہیں پہنچا سکے گا, یہاں تک کہ اللہ کا حکم آ جائے.',
   NULL, NULL, NULL),
  -- 9: Sahih al-Bukhari 79
  (9, 1, 3, '79', '21', 'Sahih al-Bukhari 79', 'https://hadith.example.org/bukhari:79',
   'The excellence of one who learns and teaches',
   'بَابُ فَضْلِ مَنْ عَلِمَ وَعَلَّمَ',
   NULL,
   'حَدَّثَنَا مُحَمَّدُ بْنُ الْعَلَاءِ، قَالَ حَدَّثَنَا حَمَّادُ بْنُ أُسَامَةَ، عَنْ بُرَيْدِ بْنِ عَبْدِ اللَّهِ، عَنْ أَبِي بُرْدَةَ، عَنْ أَبِي مُوسَى، عَنِ النَّبِيِّ صلى الله عليه وسلم قَالَ',
   'مَثَلُ مَا بَعَثَنِي اللَّهُ بِهِ مِنَ الْهُدَى وَالْعِلْمِ كَمَثَلِ الْغَيْثِ الْكَثِيرِ أَصَابَ أَرْضًا, فَكَانَ مِنْهَا نَقِيَّةٌ قَبِلَتِ الْمَاءَ فَأَنْبَتَتِ الْكَلَأَ وَالْعُشْبَ الْكَثِيرَ, وَكَانَتْ مِنْهَا أَجَادِبُ أَمْسَكَتِ الْمَاءَ فَنَفَعَ اللَّهُ بِهَا النَّاسَ فَشَرِبُوا وَسَقَوْا وَزَرَعُوا, وَأَصَابَتْ مِنْهَا طَائِفَةً أُخْرَى إِنَّمَا هِيَ قِيعَانٌ لَا تُمْسِكُ مَاءً وَلَا تُنْبِتُ كَلَأً, فَذَلِكَ مَثَلُ مَنْ فَقُهَ فِي دِينِ اللَّهِ وَنَفَعَهُ مَا بَعَثَنِي اللَّهُ بِهِ فَعَلِمَ وَعَلَّمَ, وَمَثَلُ مَنْ لَمْ يَرْفَعْ بِذَلِكَ رَأْسًا وَلَمْ يَقْبَلْ هُدَى اللَّهِ الَّذِي أُرْسِلْتُ بِهِ',
   'Narrated Abu Musa:',
   'The Prophet (peace be upon him) said: The guidance and knowledge Allah sent me with are like heavy rain falling on land. Part of the land was good: it soaked up the water and grew plenty of grass and plants. Part of it was hard ground that held the water, and Allah let people benefit from it: they drank, watered their animals and farmed. And part of it was bare, level ground that neither holds water nor grows plants. The first is like a person who understands Allah''s religion and profits from what I was sent with, so he learns and teaches; the last is like a person who pays it no attention and does not accept the guidance of Allah that I was sent with.',
   NULL,
   NULL,
   NULL, NULL, NULL),
  -- 10: Sahih al-Bukhari 100
  (10, 1, 3, '100', '42', 'Sahih al-Bukhari 100', 'https://hadith.example.org/bukhari:100',
   'How knowledge is taken away',
   'بَابٌ كَيْفَ يُقْبَضُ الْعِلْمُ',
   NULL,
   'حَدَّثَنَا إِسْمَاعِيلُ بْنُ أَبِي أُوَيْسٍ، قَالَ حَدَّثَنِي مَالِكٌ، عَنْ هِشَامِ بْنِ عُرْوَةَ، عَنْ أَبِيهِ، عَنْ عَبْدِ اللَّهِ بْنِ عَمْرِو بْنِ الْعَاصِ، قَالَ سَمِعْتُ رَسُولَ اللَّهِ صلى الله عليه وسلم يَقُولُ',
   'إِنَّ اللَّهَ لَا يَقْبِضُ الْعِلْمَ انْتِزَاعًا يَنْتَزِعُهُ مِنَ الْعِبَادِ, وَلَكِنْ يَقْبِضُ الْعِلْمَ بِقَبْضِ الْعُلَمَاءِ, حَتَّى إِذَا لَمْ يُبْقِ عَالِمًا اتَّخَذَ النَّاسُ رُءُوسًا جُهَّالًا, فَسُئِلُوا فَأَفْتَوْا بِغَيْرِ عِلْمٍ, فَضَلُّوا وَأَضَلُّوا',
   'Narrated ''Abdullah bin ''Amr bin Al-''As:',
   'I heard Allah''s Messenger (peace be upon him) say: Allah does not take knowledge away by pulling it out of people''s hearts; He takes it away by taking the scholars. When no scholar is left, people will choose ignorant leaders, who will be asked and will give rulings without knowledge, so they will go astray and lead others astray.',
   NULL,
   NULL,
   '', '', NULL);

-- An-Nawawi's Forty Hadith, book 4: The Forty Hadith
INSERT INTO `Hadith`(`ID`, `collectionID`, `bookID`, `collectionHadithNo`, `bookHadithNo`, `reference`, `url`, `chapterEnglish`, `chapterArabic`, `arabicChapterIntro`, `chain`, `arabicText`, `narratedBy`, `englishTranslation`, `urduSanad`, `urduTranslation`, `englishGrade`, `arabicGrade`, `arabicUrn`) VALUES
  -- 11: An-Nawawi's Forty Hadith 1
  (11, 2, 4, '1', '1', 'An-Nawawi''s Forty Hadith 1', 'https://hadith.example.org/nawawi40:1',
   NULL,
   NULL,
   NULL,
   'عَنْ أَمِيرِ الْمُؤْمِنِينَ أَبِي حَفْصٍ عُمَرَ بْنِ الْخَطَّابِ رَضِيَ اللَّهُ عَنْهُ قَالَ: سَمِعْتُ رَسُولَ اللَّهِ صلى الله عليه وسلم يَقُولُ',
   'إِنَّمَا الْأَعْمَالُ بِالنِّيَّاتِ, وَإِنَّمَا لِكُلِّ امْرِئٍ مَا نَوَى, فَمَنْ كَانَتْ هِجْرَتُهُ إِلَى اللَّهِ وَرَسُولِهِ فَهِجْرَتُهُ إِلَى اللَّهِ وَرَسُولِهِ, وَمَنْ كَانَتْ هِجْرَتُهُ لِدُنْيَا يُصِيبُهَا أَوْ امْرَأَةٍ يَنْكِحُهَا فَهِجْرَتُهُ إِلَى مَا هَاجَرَ إِلَيْهِ',
   'Narrated ''Umar bin Al-Khattab:',
   'I heard Allah''s Messenger (peace be upon him) say: Deeds are only by their intentions, and every person will have only what he intended. So whoever emigrated for Allah and His Messenger, his emigration is for Allah and His Messenger; and whoever emigrated to gain something of this world or to marry a woman, his emigration is for what he emigrated for.',
   'امیر المؤمنین ابو حفص عمر بن خطاب رضی اللہ عنہ سے روایت ہے کہ میں نے رسول اللہ صلی اللہ علیہ وسلم کو فرماتے سنا:',
   'اعمال کا دارومدار نیتوں پر ہے, اور ہر آدمی کو وہی ملے گا جس کی اس نے نیت کی. جس کی ہجرت اللہ اور اس کے رسول کی طرف ہو تو اس کی ہجرت اللہ اور اس کے رسول ہی کی طرف ہے, اور جس کی ہجرت دنیا کمانے یا کسی عورت سے نکاح کرنے کے لیے ہو تو اس کی ہجرت اسی کی طرف ہے جس کے لیے اس نے ہجرت کی.',
   'Sahih - al-Bukhari and Muslim', 'صَحِيحٌ - رَوَاهُ الْبُخَارِيُّ وَمُسْلِمٌ', NULL),
  -- 12: An-Nawawi's Forty Hadith 3
  (12, 2, 4, '3', '3', 'An-Nawawi''s Forty Hadith 3', 'https://hadith.example.org/nawawi40:3',
   NULL,
   NULL,
   NULL,
   'عَنْ أَبِي عَبْدِ الرَّحْمَنِ عَبْدِ اللَّهِ بْنِ عُمَرَ بْنِ الْخَطَّابِ رَضِيَ اللَّهُ عَنْهُمَا قَالَ: سَمِعْتُ رَسُولَ اللَّهِ صلى الله عليه وسلم يَقُولُ',
   'بُنِيَ الْإِسْلَامُ عَلَى خَمْسٍ: شَهَادَةِ أَنْ لَا إِلَهَ إِلَّا اللَّهُ وَأَنَّ مُحَمَّدًا رَسُولُ اللَّهِ, وَإِقَامِ الصَّلَاةِ, وَإِيتَاءِ الزَّكَاةِ, وَحَجِّ الْبَيْتِ, وَصَوْمِ رَمَضَانَ',
   'Narrated ''Abdullah bin ''Umar:',
   'I heard Allah''s Messenger (peace be upon him) say: Islam is built on five things: bearing witness that there is no god but Allah and that Muhammad is the Messenger of Allah, establishing the prayer, giving zakat, making the pilgrimage to the House, and fasting in Ramadan.',
   'حضرت عبداللہ بن عمر رضی اللہ عنہما سے روایت ہے کہ میں نے رسول اللہ صلی اللہ علیہ وسلم کو فرماتے سنا:',
   'اسلام کی بنیاد پانچ چیزوں پر رکھی گئی ہے: یہ گواہی دینا کہ اللہ کے سوا کوئی معبود نہیں اور محمد اللہ کے رسول ہیں, نماز قائم کرنا, زکوٰۃ ادا کرنا, بیت اللہ کا حج کرنا اور رمضان کے روزے رکھنا.',
   'Sahih - al-Bukhari and Muslim', 'صَحِيحٌ - رَوَاهُ الْبُخَارِيُّ وَمُسْلِمٌ', NULL),
  -- 13: An-Nawawi's Forty Hadith 5
  (13, 2, 4, '5', '5', 'An-Nawawi''s Forty Hadith 5', 'https://hadith.example.org/nawawi40:5',
   NULL,
   NULL,
   NULL,
   'عَنْ أُمِّ الْمُؤْمِنِينَ أُمِّ عَبْدِ اللَّهِ عَائِشَةَ رَضِيَ اللَّهُ عَنْهَا قَالَتْ: قَالَ رَسُولُ اللَّهِ صلى الله عليه وسلم',
   'مَنْ أَحْدَثَ فِي أَمْرِنَا هَذَا مَا لَيْسَ مِنْهُ فَهُوَ رَدٌّ. وَفِي رِوَايَةٍ لِمُسْلِمٍ: مَنْ عَمِلَ عَمَلًا لَيْسَ عَلَيْهِ أَمْرُنَا فَهُوَ رَدٌّ',
   'Narrated ''Aisha, the mother of the believers:',
   'Allah''s Messenger (peace be upon him) said: Whoever brings into this affair of ours something that does not belong to it, it is rejected. In a version reported by Muslim: Whoever does a deed that is not in line with our affair, it is rejected.',
   NULL,
   NULL,
   'Sahih - al-Bukhari and Muslim', 'صَحِيحٌ - رَوَاهُ الْبُخَارِيُّ وَمُسْلِمٌ', NULL),
  -- 14: An-Nawawi's Forty Hadith 7
  (14, 2, 4, '7', '7', 'An-Nawawi''s Forty Hadith 7', 'https://hadith.example.org/nawawi40:7',
   NULL,
   NULL,
   NULL,
   'عَنْ أَبِي رُقَيَّةَ تَمِيمِ بْنِ أَوْسٍ الدَّارِيِّ رَضِيَ اللَّهُ عَنْهُ أَنَّ النَّبِيَّ صلى الله عليه وسلم قَالَ',
   'الدِّينُ النَّصِيحَةُ. قُلْنَا: لِمَنْ? قَالَ: لِلَّهِ, وَلِكِتَابِهِ, وَلِرَسُولِهِ, وَلِأَئِمَّةِ الْمُسْلِمِينَ, وَعَامَّتِهِمْ',
   'Narrated Abu Ruqayya Tamim bin Aws ad-Dari:',
   'The Prophet (peace be upon him) said: The religion is sincere goodwill. We asked: Towards whom? He said: Towards Allah, His Book, His Messenger, the leaders of the Muslims and their common folk.',
   NULL,
   NULL,
   'Sahih - Muslim', 'صَحِيحٌ - رَوَاهُ مُسْلِمٌ', NULL),
  -- 15: An-Nawawi's Forty Hadith 13
  (15, 2, 4, '13', '13', 'An-Nawawi''s Forty Hadith 13', 'https://hadith.example.org/nawawi40:13',
   NULL,
   NULL,
   NULL,
   'عَنْ أَبِي حَمْزَةَ أَنَسِ بْنِ مَالِكٍ رَضِيَ اللَّهُ عَنْهُ خَادِمِ رَسُولِ اللَّهِ صلى الله عليه وسلم عَنِ النَّبِيِّ صلى الله عليه وسلم قَالَ',
   'لَا يُؤْمِنُ أَحَدُكُمْ حَتَّى يُحِبَّ لِأَخِيهِ مَا يُحِبُّ لِنَفْسِهِ',
   'Narrated Anas bin Malik:',
   'The Prophet (peace be upon him) said: None of you truly believes until he wants for his brother what he wants for himself.',
   'حضرت انس بن مالک رضی اللہ عنہ سے روایت ہے کہ نبی صلی اللہ علیہ وسلم نے فرمایا:',
   'تم میں سے کوئی اس وقت تک مومن نہیں ہو سکتا جب تک اپنے بھائی کے لیے بھی وہی پسند نہ کرے جو اپنے لیے پسند کرتا ہے.',
   'Sahih - al-Bukhari and Muslim', 'صَحِيحٌ - رَوَاهُ الْبُخَارِيُّ وَمُسْلِمٌ', NULL),
  -- 16: An-Nawawi's Forty Hadith 15
  (16, 2, 4, '15', '15', 'An-Nawawi''s Forty Hadith 15', 'https://hadith.example.org/nawawi40:15',
   NULL,
   NULL,
   NULL,
   'عَنْ أَبِي هُرَيْرَةَ رَضِيَ اللَّهُ عَنْهُ أَنَّ رَسُولَ اللَّهِ صلى الله عليه وسلم قَالَ',
   'مَنْ كَانَ يُؤْمِنُ بِاللَّهِ وَالْيَوْمِ الْآخِرِ فَلْيَقُلْ خَيْرًا أَوْ لِيَصْمُتْ, وَمَنْ كَانَ يُؤْمِنُ بِاللَّهِ وَالْيَوْمِ الْآخِرِ فَلْيُكْرِمْ جَارَهُ, وَمَنْ كَانَ يُؤْمِنُ بِاللَّهِ وَالْيَوْمِ الْآخِرِ فَلْيُكْرِمْ ضَيْفَهُ',
   'Narrated Abu Hurairah:',
   'Allah''s Messenger (peace be upon him) said: Whoever believes in Allah and the Last Day should speak good or stay silent. Whoever believes in Allah and the Last Day should treat his neighbour generously. Whoever believes in Allah and the Last Day should treat his guest generously.',
   NULL,
   NULL,
   'Sahih - al-Bukhari and Muslim', 'صَحِيحٌ - رَوَاهُ الْبُخَارِيُّ وَمُسْلِمٌ', NULL);

-- Forty Hadith Qudsi, book 5: The Forty Hadith Qudsi
INSERT INTO `Hadith`(`ID`, `collectionID`, `bookID`, `collectionHadithNo`, `bookHadithNo`, `reference`, `url`, `chapterEnglish`, `chapterArabic`, `arabicChapterIntro`, `chain`, `arabicText`, `narratedBy`, `englishTranslation`, `urduSanad`, `urduTranslation`, `englishGrade`, `arabicGrade`, `arabicUrn`) VALUES
  -- 17: Forty Hadith Qudsi 1
  (17, 3, 5, '1', '1', 'Forty Hadith Qudsi 1', 'https://hadith.example.org/qudsi40:1',
   NULL,
   NULL,
   NULL,
   'عَنْ أَبِي هُرَيْرَةَ رَضِيَ اللَّهُ عَنْهُ قَالَ: قَالَ رَسُولُ اللَّهِ صلى الله عليه وسلم',
   'لَمَّا خَلَقَ اللَّهُ الْخَلْقَ كَتَبَ فِي كِتَابِهِ - وَهُوَ يَكْتُبُ عَلَى نَفْسِهِ, وَهُوَ وَضْعٌ عِنْدَهُ عَلَى الْعَرْشِ -: إِنَّ رَحْمَتِي تَغْلِبُ غَضَبِي',
   'Narrated Abu Hurairah:',
   'Allah''s Messenger (peace be upon him) said: When Allah created the creation, He wrote in His Book, which He keeps with Him above the Throne, and it was something He wrote about Himself: My mercy prevails over My anger.',
   'حضرت ابو ہریرہ رضی اللہ عنہ سے روایت ہے کہ رسول اللہ صلی اللہ علیہ وسلم نے فرمایا:',
   'جب اللہ نے مخلوق کو پیدا کیا تو اپنی کتاب میں, جو اس کے پاس عرش کے اوپر ہے, اپنے بارے میں لکھ دیا: میری رحمت میرے غضب پر غالب ہے.',
   'Sahih - Muslim, also al-Bukhari', 'صَحِيحٌ - رَوَاهُ مُسْلِمٌ وَالْبُخَارِيُّ', NULL),
  -- 18: Forty Hadith Qudsi 8
  (18, 3, 5, '8', '8', 'Forty Hadith Qudsi 8', 'https://hadith.example.org/qudsi40:8',
   NULL,
   NULL,
   NULL,
   'عَنْ أَبِي هُرَيْرَةَ رَضِيَ اللَّهُ عَنْهُ عَنِ النَّبِيِّ صلى الله عليه وسلم قَالَ',
   'قَالَ اللَّهُ تَعَالَى: قَسَمْتُ الصَّلَاةَ بَيْنِي وَبَيْنَ عَبْدِي نِصْفَيْنِ, وَلِعَبْدِي مَا سَأَلَ. فَإِذَا قَالَ الْعَبْدُ: الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ, قَالَ اللَّهُ تَعَالَى: حَمِدَنِي عَبْدِي. وَإِذَا قَالَ: الرَّحْمَنِ الرَّحِيمِ, قَالَ اللَّهُ تَعَالَى: أَثْنَى عَلَيَّ عَبْدِي. وَإِذَا قَالَ: مَالِكِ يَوْمِ الدِّينِ, قَالَ: مَجَّدَنِي عَبْدِي',
   'Narrated Abu Hurairah:',
   'The Prophet (peace be upon him) said: Allah the Exalted said: I have divided the prayer between Myself and My servant into two halves, and My servant shall have what he asks for. When the servant says: Praise be to Allah, Lord of the worlds, Allah says: My servant has praised Me. When he says: The Most Merciful, the Ever Merciful, Allah says: My servant has extolled Me. When he says: Master of the Day of Judgement, He says: My servant has glorified Me. (Excerpt.)',
   'حضرت ابو ہریرہ رضی اللہ عنہ سے روایت ہے کہ نبی صلی اللہ علیہ وسلم نے فرمایا:',
   'اللہ تعالیٰ فرماتا ہے: میں نے نماز کو اپنے اور اپنے بندے کے درمیان دو حصوں میں بانٹ دیا ہے, اور میرے بندے کو وہ ملے گا جو وہ مانگے. جب بندہ کہتا ہے: سب تعریف اللہ کے لیے ہے جو سارے جہانوں کا رب ہے, تو اللہ فرماتا ہے: میرے بندے نے میری تعریف کی. جب وہ کہتا ہے: بڑا مہربان, نہایت رحم والا, تو اللہ فرماتا ہے: میرے بندے نے میری ثنا کی. جب وہ کہتا ہے: روز جزا کا مالک, تو اللہ فرماتا ہے: میرے بندے نے میری بزرگی بیان کی.',
   'Sahih - Muslim', 'صَحِيحٌ - رَوَاهُ مُسْلِمٌ', NULL),
  -- 19: Forty Hadith Qudsi 15
  (19, 3, 5, '15', '15', 'Forty Hadith Qudsi 15', 'https://hadith.example.org/qudsi40:15',
   NULL,
   NULL,
   NULL,
   'عَنْ أَبِي هُرَيْرَةَ رَضِيَ اللَّهُ عَنْهُ قَالَ: قَالَ النَّبِيُّ صلى الله عليه وسلم',
   'يَقُولُ اللَّهُ تَعَالَى: أَنَا عِنْدَ ظَنِّ عَبْدِي بِي, وَأَنَا مَعَهُ إِذَا ذَكَرَنِي, فَإِنْ ذَكَرَنِي فِي نَفْسِهِ ذَكَرْتُهُ فِي نَفْسِي, وَإِنْ ذَكَرَنِي فِي مَلَإٍ ذَكَرْتُهُ فِي مَلَإٍ خَيْرٍ مِنْهُمْ, وَإِنْ تَقَرَّبَ إِلَيَّ شِبْرًا تَقَرَّبْتُ إِلَيْهِ ذِرَاعًا, وَإِنْ تَقَرَّبَ إِلَيَّ ذِرَاعًا تَقَرَّبْتُ إِلَيْهِ بَاعًا, وَإِنْ أَتَانِي يَمْشِي أَتَيْتُهُ هَرْوَلَةً',
   'Narrated Abu Hurairah:',
   'The Prophet (peace be upon him) said: Allah the Exalted says: I am as My servant thinks of Me, and I am with him when he remembers Me. If he remembers Me to himself, I remember him to Myself; if he remembers Me in a gathering, I remember him in a better gathering. If he comes a hand-span closer to Me, I come an arm''s length closer to him; if he comes an arm''s length closer, I come two arms'' lengths closer; and if he comes to Me walking, I come to him running.',
   NULL,
   NULL,
   NULL, NULL, NULL),
  -- 20: Forty Hadith Qudsi 17
  (20, 3, 5, '17', '17', 'Forty Hadith Qudsi 17', 'https://hadith.example.org/qudsi40:17',
   NULL,
   NULL,
   NULL,
   'عَنْ أَبِي ذَرٍّ الْغِفَارِيِّ رَضِيَ اللَّهُ عَنْهُ عَنِ النَّبِيِّ صلى الله عليه وسلم فِيمَا يَرْوِيهِ عَنْ رَبِّهِ عَزَّ وَجَلَّ أَنَّهُ قَالَ',
   'يَا عِبَادِي, إِنِّي حَرَّمْتُ الظُّلْمَ عَلَى نَفْسِي وَجَعَلْتُهُ بَيْنَكُمْ مُحَرَّمًا فَلَا تَظَالَمُوا. يَا عِبَادِي, كُلُّكُمْ ضَالٌّ إِلَّا مَنْ هَدَيْتُهُ فَاسْتَهْدُونِي أَهْدِكُمْ',
   'Narrated Abu Dharr al-Ghifari:',
   'The Prophet (peace be upon him), in what he related from his Lord, said: O My servants, I have forbidden injustice for Myself and have made it forbidden among you, so do not wrong one another. O My servants, all of you are astray except those I guide, so ask Me for guidance and I will guide you. (Excerpt.)',
   NULL,
   NULL,
   '', '', NULL);

-- Search rows: docid is the Hadith ID; the English, Urdu and Arabic columns are copied from that
-- row, and the last value is normalize(arabicText) written out.
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 1, englishTranslation, urduTranslation, arabicText,
    'انما الاعمال بالنىات, وانما لكل امرى ما نوى, فمن كانت هجرته الى دنىا ىصىبها او الى امراة ىنكحها فهجرته الى ما هاجر الىه'
  FROM `Hadith` WHERE `ID` = 1;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 2, englishTranslation, urduTranslation, arabicText,
    'ان الحارث بن هشام رضى الله عنه سال رسول الله صلى الله علىه وسلم فقال: ىا رسول الله, كىف ىاتىك الوحى? فقال رسول الله صلى الله علىه وسلم: "احىانا ىاتىنى مثل صلصلة الجرس, وهو اشده على, فىفصم عنى وقد وعىت عنه ما قال, واحىانا ىتمثل لى الملك رجلا فىكلمنى فاعى ما ىقول". قالت عاىشة رضى الله عنها: ولقد راىته ىنزل علىه الوحى فى الىوم الشدىد البرد فىفصم عنه وان جبىنه لىتفصد عرقا'
  FROM `Hadith` WHERE `ID` = 2;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 3, englishTranslation, urduTranslation, arabicText,
    'اول ما بدى به رسول الله صلى الله علىه وسلم من الوحى الروىا الصالحة فى النوم, فكان لا ىرى روىا الا جاءت مثل فلق الصبح, ثم حبب الىه الخلاء, وكان ىخلو بغار حراء فىتحنث فىه - وهو التعبد - اللىالى ذوات العدد, حتى جاءه الحق وهو فى غار حراء, فجاءه الملك فقال: اقرا. قال: "ما انا بقارى"'
  FROM `Hadith` WHERE `ID` = 3;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 4, englishTranslation, urduTranslation, arabicText,
    'كان رسول الله صلى الله علىه وسلم اجود الناس, وكان اجود ما ىكون فى رمضان حىن ىلقاه جبرىل, وكان ىلقاه فى كل لىلة من رمضان فىدارسه القرآن, فلرسول الله صلى الله علىه وسلم اجود بالخىر من الرىح المرسلة'
  FROM `Hadith` WHERE `ID` = 4;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 5, englishTranslation, urduTranslation, arabicText,
    'بنى الاسلام على خمس: شهادة ان لا اله الا الله وان محمدا رسول الله, واقام الصلاة, واىتاء الزكاة, والحج, وصوم رمضان'
  FROM `Hadith` WHERE `ID` = 5;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 6, englishTranslation, urduTranslation, arabicText,
    'المسلم من سلم المسلمون من لسانه وىده, والمهاجر من هجر ما نهى الله عنه'
  FROM `Hadith` WHERE `ID` = 6;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 7, englishTranslation, urduTranslation, arabicText,
    'لا ىومن احدكم حتى ىحب لاخىه ما ىحب لنفسه'
  FROM `Hadith` WHERE `ID` = 7;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 8, englishTranslation, urduTranslation, arabicText,
    'من ىرد الله به خىرا ىفقهه فى الدىن, وانما انا قاسم والله ىعطى, ولن تزال هذه الامة قاىمة على امر الله, لا ىضرهم من خالفهم, حتى ىاتى امر الله'
  FROM `Hadith` WHERE `ID` = 8;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 9, englishTranslation, urduTranslation, arabicText,
    'مثل ما بعثنى الله به من الهدى والعلم كمثل الغىث الكثىر اصاب ارضا, فكان منها نقىة قبلت الماء فانبتت الكلا والعشب الكثىر, وكانت منها اجادب امسكت الماء فنفع الله بها الناس فشربوا وسقوا وزرعوا, واصابت منها طاىفة اخرى انما هى قىعان لا تمسك ماء ولا تنبت كلا, فذلك مثل من فقه فى دىن الله ونفعه ما بعثنى الله به فعلم وعلم, ومثل من لم ىرفع بذلك راسا ولم ىقبل هدى الله الذى ارسلت به'
  FROM `Hadith` WHERE `ID` = 9;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 10, englishTranslation, urduTranslation, arabicText,
    'ان الله لا ىقبض العلم انتزاعا ىنتزعه من العباد, ولكن ىقبض العلم بقبض العلماء, حتى اذا لم ىبق عالما اتخذ الناس رءوسا جهالا, فسىلوا فافتوا بغىر علم, فضلوا واضلوا'
  FROM `Hadith` WHERE `ID` = 10;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 11, englishTranslation, urduTranslation, arabicText,
    'انما الاعمال بالنىات, وانما لكل امرى ما نوى, فمن كانت هجرته الى الله ورسوله فهجرته الى الله ورسوله, ومن كانت هجرته لدنىا ىصىبها او امراة ىنكحها فهجرته الى ما هاجر الىه'
  FROM `Hadith` WHERE `ID` = 11;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 12, englishTranslation, urduTranslation, arabicText,
    'بنى الاسلام على خمس: شهادة ان لا اله الا الله وان محمدا رسول الله, واقام الصلاة, واىتاء الزكاة, وحج البىت, وصوم رمضان'
  FROM `Hadith` WHERE `ID` = 12;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 13, englishTranslation, urduTranslation, arabicText,
    'من احدث فى امرنا هذا ما لىس منه فهو رد. وفى رواىة لمسلم: من عمل عملا لىس علىه امرنا فهو رد'
  FROM `Hadith` WHERE `ID` = 13;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 14, englishTranslation, urduTranslation, arabicText,
    'الدىن النصىحة. قلنا: لمن? قال: لله, ولكتابه, ولرسوله, ولاىمة المسلمىن, وعامتهم'
  FROM `Hadith` WHERE `ID` = 14;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 15, englishTranslation, urduTranslation, arabicText,
    'لا ىومن احدكم حتى ىحب لاخىه ما ىحب لنفسه'
  FROM `Hadith` WHERE `ID` = 15;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 16, englishTranslation, urduTranslation, arabicText,
    'من كان ىومن بالله والىوم الآخر فلىقل خىرا او لىصمت, ومن كان ىومن بالله والىوم الآخر فلىكرم جاره, ومن كان ىومن بالله والىوم الآخر فلىكرم ضىفه'
  FROM `Hadith` WHERE `ID` = 16;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 17, englishTranslation, urduTranslation, arabicText,
    'لما خلق الله الخلق كتب فى كتابه - وهو ىكتب على نفسه, وهو وضع عنده على العرش -: ان رحمتى تغلب غضبى'
  FROM `Hadith` WHERE `ID` = 17;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 18, englishTranslation, urduTranslation, arabicText,
    'قال الله تعالى: قسمت الصلاة بىنى وبىن عبدى نصفىن, ولعبدى ما سال. فاذا قال العبد: الحمد لله رب العالمىن, قال الله تعالى: حمدنى عبدى. واذا قال: الرحمن الرحىم, قال الله تعالى: اثنى على عبدى. واذا قال: مالك ىوم الدىن, قال: مجدنى عبدى'
  FROM `Hadith` WHERE `ID` = 18;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 19, englishTranslation, urduTranslation, arabicText,
    'ىقول الله تعالى: انا عند ظن عبدى بى, وانا معه اذا ذكرنى, فان ذكرنى فى نفسه ذكرته فى نفسى, وان ذكرنى فى ملا ذكرته فى ملا خىر منهم, وان تقرب الى شبرا تقربت الىه ذراعا, وان تقرب الى ذراعا تقربت الىه باعا, وان اتانى ىمشى اتىته هرولة'
  FROM `Hadith` WHERE `ID` = 19;
INSERT INTO hadith_search(docid, englishTranslation, urduTranslation, arabicText, arabicNormalized)
  SELECT 20, englishTranslation, urduTranslation, arabicText,
    'ىا عبادى, انى حرمت الظلم على نفسى وجعلته بىنكم محرما فلا تظالموا. ىا عبادى, كلكم ضال الا من هدىته فاستهدونى اهدكم'
  FROM `Hadith` WHERE `ID` = 20;

COMMIT;
